/* Stand-in for the video player SDK's status callback (not served by any registry). */
package com.alivc.player;

public interface IPlayingHandler {
    int onStatus(int what, int arg1, int arg2, String obj);
}
