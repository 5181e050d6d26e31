/*
 * Appends a string and a closing character, then returns the finished builder text.
 */
package app.auth;

public final class StringAppender {
   public static String appendAndBuild(StringBuilder sb, String message, char finalChar) {
      sb.append(message);
      sb.append(finalChar);
      return sb.toString();
   }
}
