/*
 * Holds one photo's metadata in final fields mapped to snake_case JSON keys through Gson
 * @SerializedName. Only photoType must be non-null; every other reference field may be null, and
 * equals, hashCode and toString all accept nulls. equals and hashCode cover all twelve fields, so
 * two photos are equal only when every field matches. Equal objects therefore always hash alike.
 */
package app.photo;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class Photo {

    @SerializedName("name")
    private final String name;

    @SerializedName("create_time")
    private final long createTime;

    @SerializedName("lng")
    private final Double lng;

    @SerializedName("lat")
    private final Double lat;

    @SerializedName("tag")
    private final List<String> tag;

    @SerializedName("ocr_tag")
    private final List<String> ocrTag;

    @SerializedName("ocr_text")
    private final List<String> ocrText;

    @SerializedName("ocr_photo")
    private final Boolean ocrPhoto;

    @SerializedName("thumb")
    private final String thumb;

    @SerializedName("ahash")
    private final String ahash;

    @SerializedName("album_name")
    private final List<String> albumName;

    @SerializedName("photo_type")
    private final String photoType;

    public Photo(String name, long createTime, Double lng, Double lat, List<String> tag, List<String> ocrTag, List<String> ocrText, Boolean ocrPhoto, String thumb, String ahash, List<String> albumName, String photoType) {
        // Throws NullPointerException with the message "photoType" before any field is set; the
        // other arguments, nulls included, are stored as passed.
        Objects.requireNonNull(photoType, "photoType");

        this.name = name;
        this.createTime = createTime;
        this.lng = lng;
        this.lat = lat;
        this.tag = tag;
        this.ocrTag = ocrTag;
        this.ocrText = ocrText;
        this.ocrPhoto = ocrPhoto;
        this.thumb = thumb;
        this.ahash = ahash;
        this.albumName = albumName;
        this.photoType = photoType;
    }

    @Override
    public boolean equals(Object other) {
        // Returns false at the first mismatch: a null or non-Photo argument, then each field in
        // declaration order. Objects.equals treats two nulls as equal. lng and lat compare as
        // Double objects, so 0.0 and -0.0 differ while NaN equals NaN.
        if ((this != other) && ((!(other instanceof Photo)) || (!Objects.equals(this.name, ((Photo) other).name)) || (this.createTime != ((Photo) other).createTime) || (!Objects.equals(this.lng, ((Photo) other).lng)) || (!Objects.equals(this.lat, ((Photo) other).lat)) || (!Objects.equals(this.tag, ((Photo) other).tag)) || (!Objects.equals(this.ocrTag, ((Photo) other).ocrTag)) || (!Objects.equals(this.ocrText, ((Photo) other).ocrText)) || (!Objects.equals(this.ocrPhoto, ((Photo) other).ocrPhoto)) || (!Objects.equals(this.thumb, ((Photo) other).thumb)) || (!Objects.equals(this.ahash, ((Photo) other).ahash)) || (!Objects.equals(this.albumName, ((Photo) other).albumName)) || (!Objects.equals(this.photoType, ((Photo) other).photoType)))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String currentName = this.name;
        int albumNameHash = 0;
        // Uses the usual multiply-by-31 scheme: the running hash is multiplied by 31 before each
        // next field is added, with 0 for a null field.
        int hashCode = (currentName != null ? currentName.hashCode() : 0) * 31;
        long time = this.createTime;
        // Folds the 64-bit time into an int by XOR of its high and low halves. For example,
        // createTime 1L << 32 gives 4294967297 after the XOR, which casts to 1.
        int withTime = hashCode + ((int) (time ^ (time >>> 32)));
        Double currentLng = this.lng;
        int hashCode2 = (withTime * 31) + (currentLng != null ? currentLng.hashCode() : 0);
        Double currentLat = this.lat;
        // The trailing * 31 belongs to the next step, where tag is added. From here on, each
        // multiply sits at the end of the previous expression.
        int hashCode3 = ((hashCode2 * 31) + (currentLat != null ? currentLat.hashCode() : 0)) * 31;
        List<String> currentTag = this.tag;
        int hashCode4 = (((((((((((hashCode3 + (currentTag != null ? currentTag.hashCode() : 0)) * 31) + (this.ocrTag != null ? Integer.valueOf(this.ocrTag.hashCode()) : 0)) * 31) + (this.ocrText != null ? Integer.valueOf(this.ocrText.hashCode()) : 0)) * 31) + (this.ocrPhoto != null ? Integer.valueOf(this.ocrPhoto.hashCode()) : 0)) * 31) + (this.thumb != null ? Integer.valueOf(this.thumb.hashCode()) : 0)) * 31) + (this.ahash != null ? Integer.valueOf(this.ahash.hashCode()) : 0)) * 31;
        List<String> currentAlbumName = this.albumName;
        if (currentAlbumName != null) {
            albumNameHash = currentAlbumName.hashCode();
        }
        // Adds albumName's hash (0 if null), multiplies once more and adds photoType's hash, which
        // completes the twelve-field chain.
        return ((hashCode4 + albumNameHash) * 31) + (this.photoType != null ? this.photoType.hashCode() : 0);
    }

    public String toString() {
        // The labels ocrtag, ocrtext and ocr_photo match neither the field names nor the JSON
        // keys.
        return "Photo(name=" + this.name + ", createTime=" + this.createTime + ", lng=" + this.lng + ", lat=" + this.lat + ", tag=" + this.tag + ", ocrtag=" + this.ocrTag + ", ocrtext=" + this.ocrText + ", ocr_photo=" + this.ocrPhoto + ", thumb=" + this.thumb + ", ahash=" + this.ahash + ", albumName=" + this.albumName + ", photoType=" + this.photoType + ")";
    }
}
