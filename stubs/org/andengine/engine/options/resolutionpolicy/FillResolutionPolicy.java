// Stand-in for AndEngine's FillResolutionPolicy: the surface fills its parent.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
