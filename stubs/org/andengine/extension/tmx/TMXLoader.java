// Stand-in for AndEngine's TMX loader: parses the map's XML, draws nothing.
package org.andengine.extension.tmx;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TMXLoader {

    private final AssetManager mAssetManager;

    public TMXLoader(AssetManager pAssetManager, TextureManager pTextureManager,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        mAssetManager = pAssetManager;
    }

    /**
     * No tilesets, tile data or textures are loaded here, unlike AndEngine; only layer names and
     * pixel sizes, objects and their properties are read.
     */
    public TMXTiledMap loadFromAsset(String pAssetPath) throws TMXLoadException {
        final TMXTiledMap map = new TMXTiledMap();
        try (InputStream in = mAssetManager.open(pAssetPath)) {
            SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
                private int mTileWidth;
                private int mTileHeight;
                private TMXObjectGroup mGroup;
                private TMXObject mObject;

                @Override
                public void startElement(String pUri, String pLocalName, String pQName, Attributes pAttributes) {
                    switch (pQName) {
                        case "map" -> {
                            mTileWidth = intAttribute(pAttributes, "tilewidth");
                            mTileHeight = intAttribute(pAttributes, "tileheight");
                        }
                        case "layer" -> map.getTMXLayers().add(new TMXLayer(pAttributes.getValue("name"),
                                intAttribute(pAttributes, "width") * mTileWidth,
                                intAttribute(pAttributes, "height") * mTileHeight));
                        case "objectgroup" -> {
                            mGroup = new TMXObjectGroup(pAttributes.getValue("name"));
                            map.getTMXObjectGroups().add(mGroup);
                        }
                        case "object" -> {
                            mObject = new TMXObject(intAttribute(pAttributes, "x"), intAttribute(pAttributes, "y"),
                                    intAttribute(pAttributes, "width"), intAttribute(pAttributes, "height"));
                            mGroup.getTMXObjects().add(mObject);
                        }
                        // Properties outside objects and object groups are dropped here, whereas
                        // AndEngine also keeps map, layer and tileset properties.
                        case "property" -> {
                            final String name = pAttributes.getValue("name");
                            final String value = pAttributes.getValue("value");
                            if (mObject != null) {
                                mObject.getTMXObjectProperties().add(new TMXObjectProperty(name, value));
                            } else if (mGroup != null) {
                                mGroup.getTMXObjectGroupProperties().add(new TMXObjectGroupProperty(name, value));
                            }
                        }
                        default -> {
                        }
                    }
                }

                @Override
                public void endElement(String pUri, String pLocalName, String pQName) {
                    switch (pQName) {
                        case "object" -> mObject = null;
                        case "objectgroup" -> mGroup = null;
                        default -> {
                        }
                    }
                }
            });
        } catch (IOException | SAXException | ParserConfigurationException | NumberFormatException e) {
            throw new TMXLoadException(e);
        }
        return map;
    }

    private static int intAttribute(Attributes pAttributes, String pName) {
        final String value = pAttributes.getValue(pName);
        return value == null ? 0 : Math.round(Float.parseFloat(value));
    }
}
