/*
 * Tests the home screen's dock of common apps, its two embedded app panes and the app picker
 * dialog, all driven through MainActivityV2 started with a HOME intent. pick clicks a view that
 * opens AppSelectDialogFragment, taps the entry with the given label and waits for the dialog to
 * close; picker and labels find the dialog by its class-name tag. Dock choices are stored through
 * ComUseAppUtils and KSPDataStore, and pane choices survive recreation, so several tests destroy
 * the activity and start a new one to check what is restored. Saving, loading and pane setup
 * finish asynchronously, hence the TestApps.waitFor calls.
 */
package com.lannoro.vis.applications.eaglauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoro.auto.business.appsel.AppSelectDialogFragment;
import com.lannoro.auto.business.appsel.export.AppSelectBridgeService;
import com.lannoro.auto.business.appsel.export.IAppSelectBridge;
import com.lannoro.auto.business.select.app.dialog.ui.R.id;
import com.lannoro.auto.framework.base.BaseDataBindFragment;
import com.lannoro.auto.framework.base.DefaultViewModel;
import com.lannoro.auto.xxutils.datastore.KSPDataStore;
import com.lannoro.auto.xxutils.xbean.ELAppInfoData;
import com.lannoro.vis.applications.eaglauncher.cmapp.AppData;
import com.lannoro.vis.applications.eaglauncher.cmapp.ComUseAppUtils;
import com.lannoro.vis.applications.eaglauncher.cmapp.UWCommonAppsAssistant;
import com.lannoro.vis.applications.eaglauncher.databinding.FragmentPipActivityviewBinding;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeDockTest {

    private ActivityController<MainActivityV2> start() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // setup() runs create, start and resume, so the dock and panes are laid out when the
        // controller is returned.
        return Robolectric.buildActivity(MainActivityV2.class, home).setup();
    }

    private static RecyclerView dock(AppCompatActivity activity) {
        return activity.findViewById(R.id.editAppRecyclerView);
    }

    /** Opens the picker from the tile and taps its entry with that label. */
    private static void pick(AppCompatActivity activity, View opener, String label) {
        opener.performClick();
        // The dialog is added by a fragment transaction and fills its list later, so both the
        // dialog view and its adapter must exist before items are read.
        TestApps.waitFor(() -> picker(activity) != null && picker(activity).getAdapter() != null);
        RecyclerView list = picker(activity);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = TestApps.item(list, i);
            if (label.equals(((TextView) item.findViewById(id.tvAppName)).getText().toString())) {
                item.performClick();
                // Tapping an entry dismisses the dialog; waiting until it is gone keeps the next
                // pick from finding the old dialog.
                TestApps.waitFor(() -> picker(activity) == null);
                return;
            }
        }
        throw new AssertionError("no " + label + " in the picker");
    }

    private static RecyclerView picker(AppCompatActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AppSelectDialogFragment.class.getName());
        // Null while the dialog is absent or its view is not yet created, so callers can poll it
        // in waitFor.
        return dialog == null || dialog.getView() == null ? null : dialog.getView().findViewById(id.recyclerView);
    }

    @Test
    public void commonAppsAreAddedLaunchedRemovedReplacedAndKept() throws Exception {
        TestApps.install("com.example.maps", "Maps");
        TestApps.install("com.example.music", "Music");
        ActivityController<MainActivityV2> first = start();
        MainActivityV2 activity = first.get();
        RecyclerView dock = dock(activity);
        // A fresh dock has two items; picking Maps from the first adds a third.
        assertEquals(2, dock.getAdapter().getItemCount());

        pick(activity, TestApps.item(dock, 0), "Maps");
        assertEquals(3, dock.getAdapter().getItemCount());
        // Saving is asynchronous, and the stored list then holds one entry for Maps.
        TestApps.waitFor(() -> ComUseAppUtils.INSTANCE.getLocalComUseAppList().size() == 1);
        String stored = KSPDataStore.getData(ComUseAppUtils.COM_USE_APP_KEY, "");
        // The stored JSON must carry neither a bitmap nor an inline appLogo field; the icon is
        // written instead to a non-empty .png file whose path is kept.
        assertFalse(stored, stored.contains("mBitmap") || stored.contains("appLogo\""));
        String logo = ComUseAppUtils.INSTANCE.getLocalComUseAppList().get(0).getAppLogoLocalPath();
        assertTrue(logo, logo.endsWith(".png") && new File(logo).length() > 0);

        // Picking an app the dock already holds shows the toast and leaves the count at 3.
        pick(activity, TestApps.item(dock, 1), "Maps");
        assertEquals("Maps应用已存在", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.lannoro.auto.framework.R.id.tip_toast_txt)).getText().toString());
        assertEquals(3, dock.getAdapter().getItemCount());

        // Tapping a stored app starts its launcher activity.
        TestApps.item(dock, 0).performClick();
        Intent launched = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.maps", "com.example.maps.MainActivity"), launched.getComponent());

        // After a long click, picking Music from the first item makes Music the first stored entry
        // in place of Maps.
        TestApps.item(dock, 0).performLongClick();
        pick(activity, TestApps.item(dock, 0), "Music");
        TestApps.waitFor(() -> "com.example.music".equals(ComUseAppUtils.INSTANCE.getLocalComUseAppList().get(0).getAppPkg()));

        first.pause().stop().destroy();
        // A new activity rebuilds the dock from storage with the same three items.
        MainActivityV2 again = start().get();
        assertEquals(3, dock(again).getAdapter().getItemCount());
        // After the restart, a click on the third item removes the stored app, which empties
        // storage and leaves two items; a click on the second item then changes nothing.
        TestApps.item(dock(again), 2).performClick();
        TestApps.waitFor(() -> ComUseAppUtils.INSTANCE.getLocalComUseAppList().isEmpty());
        assertEquals(2, dock(again).getAdapter().getItemCount());
        TestApps.item(dock(again), 1).performClick();
        assertEquals(2, dock(again).getAdapter().getItemCount());

        pick(again, TestApps.item(dock(again), 0), "Maps");
        // Drains every intent started so far, so the null check below sees only what the final
        // click starts.
        while (shadowOf(again).getNextStartedActivity() != null) {
        }
        // With Maps uninstalled, tapping its dock item starts nothing.
        shadowOf(again.getPackageManager()).removeActivity(new ComponentName("com.example.maps", "com.example.maps.MainActivity"));
        shadowOf(again.getPackageManager()).removePackage("com.example.maps");
        TestApps.item(dock(again), 0).performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void eachPaneStartsItsChosenAppAndClosesAgain() {
        // Forces SDK_INT to 30 before the activity is built, so pane setup sees that level.
        ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 30);
        ComponentName maps = TestApps.install("com.example.maps", "Maps");
        ComponentName music = TestApps.install("com.example.music", "Music");
        ActivityController<MainActivityV2> first = start();
        MainActivityV2 activity = first.get();

        // The pip menu opens the picker for the task pane, and choosing Maps starts it and places
        // a containerActView inside taskViewContainer.
        pick(activity, activity.findViewById(R.id.ivPipMenu), "Maps");
        TestApps.waitFor(() -> maps.equals(next(activity)));
        View pane1 = activity.findViewById(R.id.taskViewContainer);
        assertNotNull(pane1.findViewById(R.id.containerActView));

        // An app already open in the task pane is refused for the widget pane with a toast, while
        // Music is accepted and started.
        pick(activity, activity.findViewById(R.id.ivWidgetMenu), "Maps");
        assertEquals("Maps应用在另外一个窗口已被打开", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.lannoro.auto.framework.R.id.tip_toast_txt)).getText().toString());
        pick(activity, activity.findViewById(R.id.ivWidgetMenu), "Music");
        TestApps.waitFor(() -> music.equals(next(activity)));

        // recreate must bring back the task pane's content; the activity is then destroyed and a
        // new one started to check that the widget pane is restored as well.
        first.recreate();
        TestApps.waitFor(() -> ((android.view.ViewGroup) first.get().findViewById(R.id.taskViewContainer)).getChildCount() > 0);
        first.pause().stop().destroy();
        ActivityController<MainActivityV2> second = start();
        MainActivityV2 again = second.get();
        TestApps.waitFor(() -> ((android.view.ViewGroup) again.findViewById(R.id.widgetViewContainer)).getChildCount() > 0);
        View embedded = ((android.view.ViewGroup) again.findViewById(R.id.widgetViewContainer)).findViewById(R.id.containerActView);
        TestApps.waitFor(() -> ((android.view.ViewGroup) embedded).getChildCount() > 0);
        // The embedded view's first child is the ActivityView whose readiness is checked after the
        // pane closes.
        android.app.ActivityView widgetView = (android.app.ActivityView) ((android.view.ViewGroup) embedded).getChildAt(0);
        again.findViewById(R.id.ivWidgetMenu).performClick();
        TestApps.waitFor(() -> picker(again) != null);
        DialogFragment dialog = (DialogFragment) again.getSupportFragmentManager()
                .findFragmentByTag(AppSelectDialogFragment.class.getName());
        // The close button in the widget picker empties the widget pane and leaves the
        // ActivityView not ready, while the task pane stays.
        dialog.getView().findViewById(id.btnClosePiP2).performClick();
        TestApps.waitFor(() -> ((android.view.ViewGroup) again.findViewById(R.id.widgetViewContainer)).getChildCount() == 0);
        assertFalse((Boolean) ReflectionHelpers.getField(widgetView, "mReady"));
        assertTrue(((android.view.ViewGroup) again.findViewById(R.id.taskViewContainer)).getChildCount() > 0);
        second.pause().stop().destroy();
        // A closed widget pane stays closed after another restart, while the task pane is
        // restored.
        MainActivityV2 third = start().get();
        TestApps.waitFor(() -> ((android.view.ViewGroup) third.findViewById(R.id.taskViewContainer)).getChildCount() > 0);
        assertEquals(0, ((android.view.ViewGroup) third.findViewById(R.id.widgetViewContainer)).getChildCount());
    }

    private static ComponentName next(AppCompatActivity activity) {
        // Reads application-level starts, skips intents that have no component and returns the
        // first explicit target, or null once none are left; each call consumes the intents it
        // reads.
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        }
        return intent == null ? null : intent.getComponent();
    }

    @Test
    public void pickerListsEachCategoryAndCallsBack() throws Exception {
        TestApps.install("com.example.maps", "Maps");
        TestApps.install("com.example.music", "Music");
        TestApps.install("com.example.radio", "FM Radio");
        TestApps.install("com.example.notes", "Notes");
        ActivityController<MainActivityV2> home = start();
        MainActivityV2 activity = home.get();
        IAppSelectBridge bridge = AppSelectBridgeService.get();
        java.util.List<String> chosen = new java.util.ArrayList<>();

        java.util.List<ELAppInfoData> picked = new java.util.ArrayList<>();
        // The callback keeps both the package and the item, so the returned object can be checked
        // below.
        bridge.callAppSelectPageMusic(activity.getSupportFragmentManager(), app -> { chosen.add(app.getAppPackage()); picked.add(app); return kotlin.Unit.INSTANCE; });
        // The music category puts the local music entry before installed music apps, and only
        // Music among the four installed apps appears.
        assertEquals(java.util.Arrays.asList("手机音乐", "Music"), labels(activity));
        TestApps.item(picker(activity), 0).performClick();
        TestApps.waitFor(() -> picker(activity) == null);
        assertEquals(AppSelectDialogFragment.LocalMusicPackageName, chosen.get(0));
        assertNotNull(picked.get(0).getIcon());
        // Serializing the picked item throws if it cannot be serialized.
        new java.io.ObjectOutputStream(new java.io.ByteArrayOutputStream()).writeObject(picked.get(0));

        bridge.callAppSelectPageAll(activity.getSupportFragmentManager(), app -> kotlin.Unit.INSTANCE);
        // The all category lists its two local entries first and then the four installed apps, 6
        // labels in total.
        assertEquals(java.util.Arrays.asList("皮肤商城", "车机设置"), labels(activity).subList(0, 2));
        assertEquals(6, labels(activity).size());
        closePicker(activity);
        bridge.callAppSelectPageFm(activity.getSupportFragmentManager(), app -> kotlin.Unit.INSTANCE);
        assertEquals(java.util.Collections.singletonList("FM Radio"), labels(activity));
        closePicker(activity);
        // Opened from the pip menu, the picker lists four entries and shows its close button, and
        // recreate restores the open dialog with the same list.
        activity.findViewById(R.id.ivPipMenu).performClick();
        assertEquals(4, labels(activity).size());
        assertEquals(View.VISIBLE, ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AppSelectDialogFragment.class.getName())).getView().findViewById(id.btnClosePiP2).getVisibility());
        home.recreate();
        assertEquals(4, labels(home.get()).size());
    }

    /** A screen part built on the data-binding fragment base: binding first, ViewModel second. */
    public static class BoundPane extends BaseDataBindFragment<FragmentPipActivityviewBinding, DefaultViewModel> {
        /**
         * Left empty because the test checks only what the base class sets up.
         */
        @Override
        public void initView(View view, android.os.Bundle savedInstanceState) {
        }
    }

    @Test
    public void dataBindingFragmentsGetTheirViewModel() {
        MainActivityV2 activity = start().get();
        BoundPane pane = new BoundPane();
        // commitNow attaches the fragment synchronously, so the binding and the ViewModel can be
        // checked right after.
        activity.getSupportFragmentManager().beginTransaction().add(pane, "pane").commitNow();
        assertNotNull(pane.getMBinding());
        assertTrue(pane.getMViewModel() instanceof DefaultViewModel);
    }

    @Test
    public void assistantRefusesAnAppItAlreadyHas() {
        TestApps.install("com.example.maps", "Maps");
        MainActivityV2 activity = start().get();
        UWCommonAppsAssistant assistant = UWCommonAppsAssistant.Companion.newInstance(activity);
        // The assistant is registered as an observer of the activity's lifecycle before any app is
        // added.
        activity.getLifecycle().addObserver(assistant);
        // DockNone and empty strings fill the remaining fields; adding the same package a second
        // time must only show a toast.
        AppData maps = new AppData("Maps", null, "com.example.maps", AppData.DockNone, "", "");
        assistant.addCommonApps(maps, null);
        // The list flow updates asynchronously, hence the wait before the duplicate add.
        TestApps.waitFor(() -> assistant.getCommonAppListFlow().getValue().size() == 1);
        assistant.addCommonApps(maps, null);
        TestApps.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Maps应用已存在", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.lannoro.auto.framework.R.id.tip_toast_txt)).getText().toString());
        assertEquals(1, assistant.getCommonAppListFlow().getValue().size());
    }

    private static java.util.List<String> labels(AppCompatActivity activity) {
        // Reads the label of each picker item in adapter order, once the dialog and its adapter
        // exist.
        TestApps.waitFor(() -> picker(activity) != null && picker(activity).getAdapter() != null);
        java.util.List<String> labels = new java.util.ArrayList<>();
        for (int i = 0; i < picker(activity).getAdapter().getItemCount(); i++) {
            labels.add(((TextView) TestApps.item(picker(activity), i).findViewById(id.tvAppName)).getText().toString());
        }
        return labels;
    }

    private static void closePicker(AppCompatActivity activity) {
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(AppSelectDialogFragment.class.getName())).dismiss();
        TestApps.waitFor(() -> picker(activity) == null);
    }
}
