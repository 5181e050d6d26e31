/*
 * Mutable pair of strings holding a document's id and its version.
 */
package app.device2;

public class DocumentInfo {

  public String document_version;
  public String id;
}
