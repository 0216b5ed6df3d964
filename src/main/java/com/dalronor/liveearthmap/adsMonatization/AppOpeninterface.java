/*
 * Declares one callback, onAdDismissed, that implementers supply to act on dismissal.
 */
package com.dalronor.liveearthmap.adsMonatization;

public interface AppOpeninterface {
    void onAdDismissed();
}
