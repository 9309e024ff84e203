package dji.sdk.handler.location;

/**
 * Stand-in for the SDK's phone location handler. The stand-in camera asks no location, so it holds
 * nothing.
 */
public class LocationHandler {
}
