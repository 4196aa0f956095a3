// Stand-in for AndEngine's vertex buffer object manager: no GL, nothing to manage.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
