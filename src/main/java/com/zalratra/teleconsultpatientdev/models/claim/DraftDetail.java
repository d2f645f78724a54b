/*
 * Holds a saved draft parsed from JSON: its id, user_id, type, the data_draft text, nric and a
 * list of document strings. It can be passed between Android components as a Parcel. The Parcel
 * constructor and writeToParcel share one positional order: id, userId, type, dataDraft, nric,
 * documents.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DraftDetail implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("user_id")
    private int userId;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("data_draft")
    private String dataDraft;

    @Expose
    @SerializedName("nric")
    private String nric;

    @Expose
    @SerializedName("documents")
    private List<String> documents = null;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added in one method but
     * not the other shifts every later read.
     */
    protected DraftDetail(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        type = in.readString();
        dataDraft = in.readString();
        nric = in.readString();
        // Pairs with writeStringList in writeToParcel, so the list is rebuilt as an ArrayList on
        // the receiving side.
        documents = in.createStringArrayList();
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getDataDraft() {
        return dataDraft;
    }

    public String getNric() {
        return nric;
    }

    public List<String> getDocuments() {
        // Returns a new empty CopyOnWriteArrayList when documents is null, so callers can iterate
        // without a null check. Items added to that empty list are not stored back into the field.
        return documents == null ? new CopyOnWriteArrayList<String>() : documents ;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor. userId is written even though it has no
        // getter.
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeString(type);
        dest.writeString(dataDraft);
        dest.writeString(nric);
        dest.writeStringList(documents);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled form holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by its name, CREATOR, when it unparcels the class.
     * createFromParcel hands off to the protected constructor.
     */
    public static final Creator<DraftDetail> CREATOR = new Creator<DraftDetail>() {
        @Override
        public DraftDetail createFromParcel(Parcel in) {
            return new DraftDetail(in);
        }

        @Override
        public DraftDetail[] newArray(int size) {
            return new DraftDetail[size];
        }
    };
}
