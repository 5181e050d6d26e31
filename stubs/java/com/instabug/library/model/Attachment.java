// Stand-in for com.instabug.library.model.Attachment (Instabug SDK; not served): a file attached to
// a bug report, with its name, local path and kind.
package com.instabug.library.model;

import java.io.Serializable;

public class Attachment implements Serializable {
    public enum Type {
        VIEW_HIERARCHY, VISUAL_USER_STEPS
    }

    private String name;
    private String localPath;
    private Type type;

    public Attachment() {
    }

    public Attachment(String name, String localPath, Type type) {
        this.name = name;
        this.localPath = localPath;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Attachment setName(String name) {
        this.name = name;
        return this;
    }

    public String getLocalPath() {
        return localPath;
    }

    public Attachment setLocalPath(String localPath) {
        this.localPath = localPath;
        return this;
    }

    public Type getType() {
        return type;
    }

    public Attachment setType(Type type) {
        this.type = type;
        return this;
    }
}
