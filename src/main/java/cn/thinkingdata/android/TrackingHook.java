/*
 * Declares an empty package-private marker interface with no methods.
 */
package cn.thinkingdata.android;

interface TrackingHook {}
