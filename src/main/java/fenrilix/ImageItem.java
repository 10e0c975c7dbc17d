package fenrilix;

/**
 * One image row of the media store, as FenriLix loads it.
 */
public class ImageItem {
    private final Long id;
    private final String bucketName;
    private final int bucketId;

    public ImageItem(Long id, String bucketName, int bucketId, int orientation) {
        this.id = id;
        this.bucketName = bucketName;
        this.bucketId = bucketId;
    }

    public long getId() {
        // Unboxes the stored Long, so an item built with a null id throws NullPointerException
        // here.
        return id;
    }

    public String getBucketName() {
        return bucketName;
    }

    public int getBucketId() {
        return bucketId;
    }
}
