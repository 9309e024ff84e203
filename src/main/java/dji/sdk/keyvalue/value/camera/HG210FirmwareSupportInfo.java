/*
 * Holds twelve yes/no capability flags for a camera model and converts them to and from a flat
 * JSON object whose keys match the field names. fromJson builds a default instance, fills every
 * flag from the text, and returns it only if all twelve reads succeed; otherwise it returns null.
 * toJson writes each flag that is not null, so a flag cleared to null disappears from the output.
 * Instances are mutable through plain setters and carry no further state or ordering rules.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class HG210FirmwareSupportInfo implements DJIValue, JNIProguardKeepTag {

    /**
     * Each flag is a boxed Boolean, so it can hold null as well as true or false; all start as
     * false, so a default-built object serializes all twelve keys with the value false.
     */
    Boolean fpvModeSupportTracking = false;
    Boolean flashlightModeSupportReversal = false;
    Boolean slowMotionSupport4Ratio = false;
    Boolean slowMotionSupport8Ratio = false;
    Boolean cinelikeSupport = false;
    Boolean frameRate25And50Support = false;
    Boolean liveViewSupportAutoReversal = false;
    Boolean normalModeSupportAF = false;
    Boolean supportHyperLapse = false;
    Boolean fileListGroupFetchSupported = false;
    Boolean videoSupport2Dot7k = false;
    Boolean appResumeDownloadSupported = false;

    /**
     * Leaves every flag at false; fromJson starts from this state before overwriting each field.
     */
    public HG210FirmwareSupportInfo() {
    }

    /**
     * Arguments are assigned by position in field order; since all twelve share the type Boolean,
     * swapping two of them still compiles, and null arguments are stored as given.
     */
    public HG210FirmwareSupportInfo(final Boolean fpvModeSupportTracking,final Boolean flashlightModeSupportReversal,final Boolean slowMotionSupport4Ratio,final Boolean slowMotionSupport8Ratio,final Boolean cinelikeSupport,final Boolean frameRate25And50Support,final Boolean liveViewSupportAutoReversal,final Boolean normalModeSupportAF,final Boolean supportHyperLapse,final Boolean fileListGroupFetchSupported,final Boolean videoSupport2Dot7k,final Boolean appResumeDownloadSupported) {
        this.fpvModeSupportTracking = fpvModeSupportTracking;
        this.flashlightModeSupportReversal = flashlightModeSupportReversal;
        this.slowMotionSupport4Ratio = slowMotionSupport4Ratio;
        this.slowMotionSupport8Ratio = slowMotionSupport8Ratio;
        this.cinelikeSupport = cinelikeSupport;
        this.frameRate25And50Support = frameRate25And50Support;
        this.liveViewSupportAutoReversal = liveViewSupportAutoReversal;
        this.normalModeSupportAF = normalModeSupportAF;
        this.supportHyperLapse = supportHyperLapse;
        this.fileListGroupFetchSupported = fileListGroupFetchSupported;
        this.videoSupport2Dot7k = videoSupport2Dot7k;
        this.appResumeDownloadSupported = appResumeDownloadSupported;
    }

    /**
     * Returns null rather than throwing for any failure, including null or malformed text, a
     * missing key or a non-boolean value, so callers must check the result before use.
     */
    public static  HG210FirmwareSupportInfo fromJson(String jsonStr) {
        HG210FirmwareSupportInfo returnValue = null;
        try {
            HG210FirmwareSupportInfo result = new HG210FirmwareSupportInfo();
            // A null jsonStr or text that is not a JSON object throws here, before any field is
            // touched.
            final JSONObject json = new JSONObject(jsonStr);
            // Each getBoolean needs its key present and holding a boolean, or a "true"/"false"
            // string, which org.json also accepts; the first failing key abandons the whole parse.
            result.fpvModeSupportTracking = json.getBoolean("fpvModeSupportTracking");
            result.flashlightModeSupportReversal = json.getBoolean("flashlightModeSupportReversal");
            result.slowMotionSupport4Ratio = json.getBoolean("slowMotionSupport4Ratio");
            result.slowMotionSupport8Ratio = json.getBoolean("slowMotionSupport8Ratio");
            result.cinelikeSupport = json.getBoolean("cinelikeSupport");
            result.frameRate25And50Support = json.getBoolean("frameRate25And50Support");
            result.liveViewSupportAutoReversal = json.getBoolean("liveViewSupportAutoReversal");
            result.normalModeSupportAF = json.getBoolean("normalModeSupportAF");
            result.supportHyperLapse = json.getBoolean("supportHyperLapse");
            result.fileListGroupFetchSupported = json.getBoolean("fileListGroupFetchSupported");
            result.videoSupport2Dot7k = json.getBoolean("videoSupport2Dot7k");
            result.appResumeDownloadSupported = json.getBoolean("appResumeDownloadSupported");
            // Assigned only after all twelve reads succeed, so a partly filled object is never
            // returned.
            returnValue = result;
        } catch (Exception e) {

        }
        return returnValue;
    }

    @Override
    public JSONObject toJson() {
        // Builds a new object on every call, so changes made to the returned JSON do not affect
        // this instance.
        final JSONObject json = new JSONObject();
        try {
            // Null flags are skipped, and the key is then absent; for example, after
            // setCinelikeSupport(null), toJson omits "cinelikeSupport", and passing that output's
            // text back to fromJson makes getBoolean throw, so fromJson returns null.
            if(fpvModeSupportTracking != null) {
                json.put("fpvModeSupportTracking", fpvModeSupportTracking);
            }
            if(flashlightModeSupportReversal != null) {
                json.put("flashlightModeSupportReversal", flashlightModeSupportReversal);
            }
            if(slowMotionSupport4Ratio != null) {
                json.put("slowMotionSupport4Ratio", slowMotionSupport4Ratio);
            }
            if(slowMotionSupport8Ratio != null) {
                json.put("slowMotionSupport8Ratio", slowMotionSupport8Ratio);
            }
            if(cinelikeSupport != null) {
                json.put("cinelikeSupport", cinelikeSupport);
            }
            if(frameRate25And50Support != null) {
                json.put("frameRate25And50Support", frameRate25And50Support);
            }
            if(liveViewSupportAutoReversal != null) {
                json.put("liveViewSupportAutoReversal", liveViewSupportAutoReversal);
            }
            if(normalModeSupportAF != null) {
                json.put("normalModeSupportAF", normalModeSupportAF);
            }
            if(supportHyperLapse != null) {
                json.put("supportHyperLapse", supportHyperLapse);
            }
            if(fileListGroupFetchSupported != null) {
                json.put("fileListGroupFetchSupported", fileListGroupFetchSupported);
            }
            if(videoSupport2Dot7k != null) {
                json.put("videoSupport2Dot7k", videoSupport2Dot7k);
            }
            if(appResumeDownloadSupported != null) {
                json.put("appResumeDownloadSupported", appResumeDownloadSupported);
            }
        } catch (JSONException e) {
            // The exception is only printed; keys already put stay in the returned object, so
            // output can be partial.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Getters return the boxed value, which may be null after a setter stored null; unboxing it in
     * a condition then throws NullPointerException.
     */
    public Boolean getFpvModeSupportTracking() {
        return fpvModeSupportTracking;
    }

    /**
     * Setters store the argument without checks, null included, and each one affects only its own
     * key in toJson.
     */
    public void setFpvModeSupportTracking(final Boolean fpvModeSupportTracking) {
        this.fpvModeSupportTracking = fpvModeSupportTracking;
    }

    public Boolean getFlashlightModeSupportReversal() {
        return flashlightModeSupportReversal;
    }

    public void setFlashlightModeSupportReversal(final Boolean flashlightModeSupportReversal) {
        this.flashlightModeSupportReversal = flashlightModeSupportReversal;
    }

    public Boolean getSlowMotionSupport4Ratio() {
        return slowMotionSupport4Ratio;
    }

    public void setSlowMotionSupport4Ratio(final Boolean slowMotionSupport4Ratio) {
        this.slowMotionSupport4Ratio = slowMotionSupport4Ratio;
    }

    public Boolean getSlowMotionSupport8Ratio() {
        return slowMotionSupport8Ratio;
    }

    public void setSlowMotionSupport8Ratio(final Boolean slowMotionSupport8Ratio) {
        this.slowMotionSupport8Ratio = slowMotionSupport8Ratio;
    }

    public Boolean getCinelikeSupport() {
        return cinelikeSupport;
    }

    public void setCinelikeSupport(final Boolean cinelikeSupport) {
        this.cinelikeSupport = cinelikeSupport;
    }

    public Boolean getFrameRate25And50Support() {
        return frameRate25And50Support;
    }

    public void setFrameRate25And50Support(final Boolean frameRate25And50Support) {
        this.frameRate25And50Support = frameRate25And50Support;
    }

    public Boolean getLiveViewSupportAutoReversal() {
        return liveViewSupportAutoReversal;
    }

    public void setLiveViewSupportAutoReversal(final Boolean liveViewSupportAutoReversal) {
        this.liveViewSupportAutoReversal = liveViewSupportAutoReversal;
    }

    public Boolean getNormalModeSupportAF() {
        return normalModeSupportAF;
    }

    public void setNormalModeSupportAF(final Boolean normalModeSupportAF) {
        this.normalModeSupportAF = normalModeSupportAF;
    }

    public Boolean getSupportHyperLapse() {
        return supportHyperLapse;
    }

    public void setSupportHyperLapse(final Boolean supportHyperLapse) {
        this.supportHyperLapse = supportHyperLapse;
    }

    public Boolean getFileListGroupFetchSupported() {
        return fileListGroupFetchSupported;
    }

    public void setFileListGroupFetchSupported(final Boolean fileListGroupFetchSupported) {
        this.fileListGroupFetchSupported = fileListGroupFetchSupported;
    }

    public Boolean getVideoSupport2Dot7k() {
        return videoSupport2Dot7k;
    }

    public void setVideoSupport2Dot7k(final Boolean videoSupport2Dot7k) {
        this.videoSupport2Dot7k = videoSupport2Dot7k;
    }

    public Boolean getAppResumeDownloadSupported() {
        return appResumeDownloadSupported;
    }

    public void setAppResumeDownloadSupported(final Boolean appResumeDownloadSupported) {
        this.appResumeDownloadSupported = appResumeDownloadSupported;
    }

}
