package dji.jni;

/**
 * Stand-in for the SDK's marker of the classes that native code reaches by name; it has no
 * members.
 */
public interface JNIProguardKeepTag {
}
