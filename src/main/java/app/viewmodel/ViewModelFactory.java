/*
 * ViewModelProvider factory that builds view models from the class-and-initializer pairs given at
 * construction. create with extras runs the Transformer of every pair whose class equals the
 * requested class, passing it the extras. It throws when no usable ViewModel comes out.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final ViewModelInitializer[] initializers;

    public ViewModelFactory(ViewModelInitializer... viewModelInitializerArr) {
        Intrinsics.checkNotNullParameter(viewModelInitializerArr, "initializers");
        this.initializers = viewModelInitializerArr;
    }

    @Override
    public ViewModel create(Class cls) {
        return ViewModelProvider.Factory.super.create(cls);
    }

    @Override
    public ViewModel create(Class cls, CreationExtras creationExtras) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        Intrinsics.checkNotNullParameter(creationExtras, "extras");
        ViewModelInitializer[] viewModelInitializerArr = this.initializers;
        int length = viewModelInitializerArr.length;
        int index = 0;
        ViewModel viewModel = null;
        // The last initializer registered for the class decides the result.
        while (index < length) {
            ViewModelInitializer viewModelInitializer = viewModelInitializerArr[index];
            index++;
            if (Intrinsics.areEqual(viewModelInitializer.getClazz(), cls)) {
                Object objTransform = viewModelInitializer.getInitializer().transform(creationExtras);
                // A result that is not a ViewModel sets viewModel back to null, discarding any
                // instance an earlier match produced. Every matching initializer runs, even one
                // whose output is later overwritten.
                viewModel = objTransform instanceof ViewModel ? (ViewModel) objTransform : null;
            }
        }
        if (viewModel != null) {
            return viewModel;
        }
        // Also reached when the class has initializers but the last matching one returned
        // something other than a ViewModel. Example: for two initializers for one class, where the
        // first yields a ViewModel and the second a String, this line throws.
        throw new IllegalArgumentException("No initializer set for given class " + cls.getName());
    }
}
