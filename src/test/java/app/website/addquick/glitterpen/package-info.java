/** Tests and the start draw and decode real pixels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package app.website.addquick.glitterpen;

import org.robolectric.annotation.GraphicsMode;
