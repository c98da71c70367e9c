package upload;

/**
 * One file to upload: the local file and the upload target that the server handed out through
 * Aliyun/GetUploadFileUrls (a pre-signed URL that takes one PUT of the file, the bucket, the object
 * name and the content type the URL was signed for).
 */
public class UploadFileInfo {
    private final String bucket;
    private final String fileUrl;
    private final String fileObj;
    private final String contentType;
    private final String localPath;

    public UploadFileInfo(String bucket, String fileUrl, String fileObj, String contentType, String localPath) {
        this.bucket = bucket;
        this.fileUrl = fileUrl;
        this.fileObj = fileObj;
        this.contentType = contentType;
        this.localPath = localPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileObj() {
        return fileObj;
    }

    public String getContentType() {
        return contentType;
    }

    public String getLocalPath() {
        return localPath;
    }
}
