// Stand-in for AndEngine's sound manager: nothing is heard, nothing to manage.
package org.andengine.audio.sound;

public class SoundManager {
    public SoundManager() {
    }
}
