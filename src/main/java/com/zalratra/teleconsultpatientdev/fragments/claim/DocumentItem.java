/*
 * Holds one attached document for a claim: its display name, size text, source Uri or server URL,
 * and flags for which buttons and which name to show. It is built either from a picked Uri, whose
 * name and size are read from the content provider or the file system, or directly from a name and
 * size. Because it is Parcelable, it can be passed in bundles and intents. The Parcel constructor
 * and writeToParcel mirror each other field by field.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.OpenableColumns;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.utils.FileUtils;

import java.io.File;

import okhttp3.ResponseBody;

public class DocumentItem implements Parcelable {

  private String fileNameId;

  public String getFileNameId() {
    return fileNameId;
  }

  public void setFileNameId(String fileNameId) {
    this.fileNameId = fileNameId;
  }

  private String url;

  private boolean showBtnDelete;

  private boolean showBtnAdd;

  private String fileName;

  private String newFileName;

  private String fileSize;

  private String fileType;

  private Uri uri;

  private boolean displayNewFileName;

  /**
   * Both public constructors start with the add and delete buttons visible; this one then fills
   * the name and size from the Uri itself.
   */
  public DocumentItem(Uri aUri, Context context) {
    uri = aUri;
    showBtnAdd = true;
    showBtnDelete = true;
    bindData(context);
  }

  public DocumentItem(String fileName, String fileSize) {
    showBtnAdd = true;
    showBtnDelete = true;
    setFileName(fileName);
    setFileSize(fileSize);
  }

  /**
   * Must read fields in exactly the order writeToParcel writes them. A field added to one side has
   * to be added at the same position on the other.
   */
  protected DocumentItem(Parcel in) {
    showBtnDelete = in.readByte() != 0;
    showBtnAdd = in.readByte() != 0;
    fileName = in.readString();
    newFileName = in.readString();
    fileSize = in.readString();
    fileType = in.readString();
    uri = in.readParcelable(Uri.class.getClassLoader());
    url = in.readString();
    displayNewFileName = in.readByte() != 0;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public boolean isShowBtnDelete() {
    return showBtnDelete;
  }

  public void setShowBtnDelete(boolean showBtnDelete) {
    this.showBtnDelete = showBtnDelete;
  }

  public boolean isShowBtnAdd() {
    return showBtnAdd;
  }

  public void setShowBtnAdd(boolean showBtnAdd) {
    this.showBtnAdd = showBtnAdd;
  }

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public String getNewFileName() {
    return newFileName;
  }

  public void setNewFileName(String newFileName) {
    this.newFileName = newFileName;
  }

  public String getFileSize() {
    return fileSize;
  }

  public void setFileSize(String fileSize) {
    this.fileSize = fileSize;
  }

  public Uri getUri() {
    return uri;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte((byte) (showBtnDelete ? 1 : 0));
    dest.writeByte((byte) (showBtnAdd ? 1 : 0));
    dest.writeString(fileName);
    dest.writeString(newFileName);
    dest.writeString(fileSize);
    dest.writeString(fileType);
    dest.writeParcelable(uri, flags);
    dest.writeString(url);
    dest.writeByte((byte) (displayNewFileName ? 1 : 0));
  }

  public static final Creator<DocumentItem> CREATOR = new Creator<DocumentItem>() {
    @Override
    public DocumentItem createFromParcel(Parcel in) {
      return new DocumentItem(in);
    }

    @Override
    public DocumentItem[] newArray(int size) {
      return new DocumentItem[size];
    }
  };

  public boolean getDisplayNewFileName() {
    return displayNewFileName;
  }

  public void setDisplayNewFileName(boolean displayNewFileName) {
    this.displayNewFileName = displayNewFileName;
  }

  private void bindData(Context context) {
    String uriString = uri.toString();
    if (uriString.startsWith("content://")) {
      Cursor cursor = null;
      try {
        cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
          String displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
          int fileSizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
          // Sizes are whole kilobytes by integer division: 1,536,000 bytes gives "1500 KB" and
          // 1,023 bytes gives "0 KB". A null size column yields the localized unknown text.
          String size = !cursor.isNull(fileSizeIndex) ? cursor.getLong(fileSizeIndex) / 1024 + " KB" : context.getString(R.string.unknown);

          setFileName(System.currentTimeMillis() + FileUtils.getExtension(displayName));
          setFileSize(size);
        }
      } finally {
        // Closing in finally releases the cursor even when a column lookup throws.
        if (cursor != null) {
          cursor.close();
        }
      }
    } else if (uriString.startsWith("file://")) {
      File file = new File(uri.getPath());
      setFileName(System.currentTimeMillis() + FileUtils.getExtension(file.getName()));
      // File.length returns 0 for a missing file, so that case shows "0 KB".
      setFileSize((file.length() / 1024) + " KB");
    }
  }

  public void setBody(ResponseBody body) {
  }
}
