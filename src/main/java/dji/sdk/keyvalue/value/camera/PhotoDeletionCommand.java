/*
 * Bundles a deletion operation code with a file index into a JSON object with keys "operation" and
 * "fileIndex". The operation goes through PhotoDeletionCommandType.find, while the index is copied
 * as a plain int, and both keys are required on input.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除照片命令，包含操作类型和文件索引值
 */
public class PhotoDeletionCommand implements DJIValue, JNIProguardKeepTag {

    /**
     * 拍照删除命令
     */
    PhotoDeletionCommandType operation=PhotoDeletionCommandType.UNKNOWN;

    /**
     * 文件索引值
     */
    Integer fileIndex=0;

    public PhotoDeletionCommand() {
    }

    /**
     * Either argument may be null; toJson then leaves that key out.
     */
    public PhotoDeletionCommand(PhotoDeletionCommandType operation, Integer fileIndex) {
        this.operation = operation;
        this.fileIndex = fileIndex;
    }

    public static PhotoDeletionCommand fromJson(String json) {
        PhotoDeletionCommand idc;
        try {
            idc = new PhotoDeletionCommand();
            JSONObject object = new JSONObject(json);
            idc.operation = PhotoDeletionCommandType.find(object.getInt("operation"));
            // getInt also accepts a numeric string, so "fileIndex":"7" reads as 7; a non-numeric
            // value throws and the method returns null.
            idc.fileIndex = object.getInt("fileIndex");
        } catch (Exception ignored) {
            idc = null;
        }
        return idc;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            if (operation != null) {
                object.put("operation", operation.value());
            }
            // Integer is boxed, so null is possible here and is skipped rather than written as
            // JSON null.
            if (fileIndex != null) {
                object.put("fileIndex", fileIndex);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public PhotoDeletionCommandType getOperation() {
        return operation;
    }

    public void setOperation(PhotoDeletionCommandType operation) {
        this.operation = operation;
    }

    public Integer getFileIndex() {
        return fileIndex;
    }

    public void setFileIndex(Integer fileIndex) {
        this.fileIndex = fileIndex;
    }
}
