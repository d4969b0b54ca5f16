/*
 * Holds one watch face's catalogue data, copied out of a Parse row. It is Serializable so it can
 * travel between screens as an Intent extra. The @SerializedName keys are the names Gson uses; the
 * Parse constructor reads its own field names, for example "tags_list" for the tag list.
 */
package app.watchface;

import com.google.gson.annotations.SerializedName;
import com.parse.ParseObject;

import java.io.Serializable;
import java.util.ArrayList;

public final class WatchFace implements Serializable {

    public final String objectId;

    @SerializedName("date_added")
    public final String dateAdded;
    @SerializedName("animated_file_name")
    public final String animatedFileName;
    @SerializedName("downloads")
    public final Integer downloads;
    @SerializedName("file_name")
    public final String fileName;
    @SerializedName("language")
    public final String language;
    @SerializedName("preview_file_name")
    public final String previewFileName;
    /**
     * These are true whenever the matching "tags_Digital" or "tags_Analog" field exists on the
     * row, whatever its value.
     */
    public final boolean hasAnalogTag, hasDigitalTag;
    public final Integer fileSize;


    @SerializedName("tags")
    public ArrayList<String> tagList = new ArrayList<>();


    public WatchFace(ParseObject object) {

        // date_added, animated_file_name, downloads, file_name, language and preview_file_name
        // must all be non-null, because toString is called on each.
        dateAdded = object.get("date_added").toString();
        animatedFileName = object.get("animated_file_name").toString();
        downloads = Integer.valueOf(object.get("downloads").toString());
        fileName = object.get("file_name").toString();
        language = object.get("language").toString();
        // The tag list is cast to ArrayList, and file_size is cast to Integer below. A value of
        // another type throws ClassCastException.
        tagList = (ArrayList) object.get("tags_list");
        hasDigitalTag = object.get("tags_Digital") != null;
        hasAnalogTag = object.get("tags_Analog") != null;
        previewFileName = object.get("preview_file_name").toString();
        fileSize = (Integer) object.get("file_size");

        // These substrings take the year from index 6, the month from index 3 and the day from
        // index 0, so dateAdded must be at least ten characters long.
        String year = dateAdded.substring(6, 10);
        String month = dateAdded.substring(3, 5);
        String day = dateAdded.substring(0, 2);

        objectId = object.getObjectId();

    }
}
