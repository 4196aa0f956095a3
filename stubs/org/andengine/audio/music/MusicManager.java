// Stand-in for AndEngine's music manager: nothing is heard, nothing to manage.
package org.andengine.audio.music;

public class MusicManager {
}
