// Stand-in for the app-level mapper the data-binding build writes: it starts at the app module's
// mapper and follows collectDependencies().
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lannoro.vis.applications.eaglauncher.DataBinderMapperImpl());
    }
}
