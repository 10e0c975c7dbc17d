/*
 * Exposes a single mutable static int field named id.
 */
package app.ids;

public abstract class ResourceIds {
    public static int id = 2131296979;
}
