/*
 * Declares the ad formats as enum constants, currently just one.
 */
package app.ads;

/**
 * The ad formats the app asks the ads helper for.
 */
public enum AdType {
    BANNER_AD
}
