/*
 * Holds one attachment's names, local path, size and selection flag, and carries them between
 * screens as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order, because a Parcel is read back by position. The inputStream can only be set through its
 * setter and is null on any copy rebuilt from a Parcel.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.InputStream;

/**
 * A document attached to a claim or a PHS report, as the screens list and preview it. fileNameId
 * is the server's file name, filename the one shown, filePath the local copy once downloaded.
 * The downloaded stream is kept on the item but not written to a Parcel.
 */
public class AttachmentClaim implements Parcelable {

    private String filename;

    private String fileNameId;

    private String filePath;

    private long size;

    /**
     * Stored in the Parcel as a single byte, 1 for true and 0 for false. When reading, any
     * non-zero byte counts as true.
     */
    private boolean click;

    private InputStream inputStream;

    public AttachmentClaim() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected AttachmentClaim(Parcel in) {
        filename = in.readString();
        fileNameId = in.readString();
        filePath = in.readString();
        size = in.readLong();
        click = in.readByte() != 0;
    }

    /**
     * Lets the platform rebuild items, or arrays of them, from a Parcel through the protected
     * constructor.
     */
    public static final Creator<AttachmentClaim> CREATOR = new Creator<AttachmentClaim>() {
        @Override
        public AttachmentClaim createFromParcel(Parcel in) {
            return new AttachmentClaim(in);
        }

        @Override
        public AttachmentClaim[] newArray(int size) {
            return new AttachmentClaim[size];
        }
    };

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFileNameId() {
        return fileNameId;
    }

    public void setFileNameId(String fileNameId) {
        this.fileNameId = fileNameId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    /**
     * 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(filename);
        parcel.writeString(fileNameId);
        parcel.writeString(filePath);
        parcel.writeLong(size);
        parcel.writeByte((byte) (click ? 1 : 0));
    }
}
