/*
 * Exposes a single mutable static int field named id.
 */
package app.viewmodel;

public abstract class ResourceIds {
    public static int id = 2131296982;
}
