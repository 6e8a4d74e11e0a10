// Stand-in for ksoap2 (not served here): what a Marshal is told about the property it reads.
package org.ksoap2.serialization;

public class PropertyInfo {
    public String name;
    public String namespace;
    public Object type;
}
