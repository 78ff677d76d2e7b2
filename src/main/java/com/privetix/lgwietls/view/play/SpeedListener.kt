/*
 * Callback that receives the playback speed chosen in the speed popup.
 */
package com.privetix.lgwietls.view.play

interface SpeedListener{
    fun onSpeed(speed:Float)
}
