/*
 * Serializable holder that pairs an attachment's name and type with a File reference.
 */
package app.model;

import java.io.File;
import java.io.Serializable;

public class Attachment implements Serializable {
    public String name;
    public String type;
    public File file;

    public Attachment(String name, int state, String type, File file) {
        this.name = name;
        this.type = type;
        this.file = file;
    }
}
