/*
 * FileProvider subclass with no added behaviour, declared as the app's own provider class.
 */
package app.website.addquick.glitterpen;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
