/*
 * Four screen size categories, named after Android screen layout sizes.
 */
package cpr.cpr;

public enum ScreenType {
    SCREENLAYOUT_SIZE_SMALL, SCREENLAYOUT_SIZE_NORMAL,
    SCREENLAYOUT_SIZE_LARGE, SCREENLAYOUT_SIZE_XLARGE
}
