package app.factory;

import app.lang.FunctionType;

/**
 * ViewModelFactory passes CreationExtras in and keeps the result only when it is a ViewModel.
 */
public interface Transformer extends FunctionType {
    Object transform(Object input);
}
