package app.gallery;

/**
 * The crop screen's bars and margin, which the crop view leaves free.
 */
public abstract class Dimens {
}
