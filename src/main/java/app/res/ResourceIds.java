/*
 * Copies three R.id values into mutable static ints at class initialisation.
 */
package app.res;

public abstract class ResourceIds {
	public static int firstId = R.id.first;
	public static int secondId = R.id.second;
	public static int thirdId = R.id.third;
}
