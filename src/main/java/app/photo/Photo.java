package app.photo;

import b7.b_2;

import d5.c_2;

import java.util.List;

public final class Photo {

    @c_2("name")
    private final String name;

    @c_2("create_time")
    private final long createTime;

    @c_2("lng")
    private final Double lng;

    @c_2("lat")
    private final Double lat;

    @c_2("tag")
    private final List<String> tag;

    @c_2("ocr_tag")
    private final List<String> ocrTag;

    @c_2("ocr_text")
    private final List<String> ocrText;

    @c_2("ocr_photo")
    private final Boolean ocrPhoto;

    @c_2("thumb")
    private final String thumb;

    @c_2("ahash")
    private final String ahash;

    @c_2("album_name")
    private final List<String> albumName;

    @c_2("photo_type")
    private final String photoType;

    public Photo(String name, long createTime, Double lng, Double lat, List<String> tag, List<String> ocrTag, List<String> ocrText, Boolean ocrPhoto, String thumb, String ahash, List<String> albumName, String photoType) {
        b_2.c(photoType, "photoType");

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
        if ((this != other) && ((!(other instanceof Photo)) || (!b_2.a(this.name, ((Photo) other).name)) || (this.createTime != ((Photo) other).createTime) || (!b_2.a(this.lng, ((Photo) other).lng)) || (!b_2.a(this.lat, ((Photo) other).lat)) || (!b_2.a(this.tag, ((Photo) other).tag)) || (!b_2.a(this.ocrTag, ((Photo) other).ocrTag)) || (!b_2.a(this.ocrText, ((Photo) other).ocrText)) || (!b_2.a(this.ocrPhoto, ((Photo) other).ocrPhoto)) || (!b_2.a(this.thumb, ((Photo) other).thumb)) || (!b_2.a(this.ahash, ((Photo) other).ahash)) || (!b_2.a(this.albumName, ((Photo) other).albumName)) || (!b_2.a(this.photoType, ((Photo) other).photoType)))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String currentName = this.name;
        int albumNameHash = 0;
        int hashCode = (currentName != null ? currentName.hashCode() : 0) * 31;
        long time = this.createTime;
        int withTime = hashCode + ((int) (time ^ (time >>> 32)));
        Double currentLng = this.lng;
        int hashCode2 = (withTime * 31) + (currentLng != null ? currentLng.hashCode() : 0);
        Double currentLat = this.lat;
        int hashCode3 = ((hashCode2 * 31) + (currentLat != null ? currentLat.hashCode() : 0)) * 31;
        List<String> currentTag = this.tag;
        int hashCode4 = (((((((((((hashCode3 + (currentTag != null ? currentTag.hashCode() : 0)) * 31) + (this.ocrTag != null ? Integer.valueOf(this.ocrTag.hashCode()) : 0)) * 31) + (this.ocrText != null ? Integer.valueOf(this.ocrText.hashCode()) : 0)) * 31) + (this.ocrPhoto != null ? Integer.valueOf(this.ocrPhoto.hashCode()) : 0)) * 31) + (this.thumb != null ? Integer.valueOf(this.thumb.hashCode()) : 0)) * 31) + (this.ahash != null ? Integer.valueOf(this.ahash.hashCode()) : 0)) * 31;
        List<String> currentAlbumName = this.albumName;
        if (currentAlbumName != null) {
            albumNameHash = currentAlbumName.hashCode();
        }
        return ((hashCode4 + albumNameHash) * 31) + (this.photoType != null ? this.photoType.hashCode() : 0);
    }

    public String toString() {
        return "Photo(name=" + this.name + ", createTime=" + this.createTime + ", lng=" + this.lng + ", lat=" + this.lat + ", tag=" + this.tag + ", ocrtag=" + this.ocrTag + ", ocrtext=" + this.ocrText + ", ocr_photo=" + this.ocrPhoto + ", thumb=" + this.thumb + ", ahash=" + this.ahash + ", albumName=" + this.albumName + ", photoType=" + this.photoType + ")";
    }
}
