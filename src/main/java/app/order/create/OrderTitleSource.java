package app.order.create;

import androidx.lifecycle.LiveData;

/**
 * Observable title, subtitle, search text, search sub text, loading and editable state, each paired with its
 * setter.
 */
public interface OrderTitleSource {
   LiveData<String> getSubtitle();

   void setSubtitle(String subtitle);

   LiveData<Boolean> getEditable();

   void setEditable(boolean editable);

   LiveData<String> getSearchText();

   LiveData<String> getTitle();

   void setSearchText(String searchText);

   LiveData<String> getSearchSubText();

   LiveData<Boolean> getLoading();

   void setSearchSubText(String searchSubText);

   void setLoading(boolean loading);

   void setTitle(String title);

   /**
    * The text typed into the search field of the toolbar (a search screen resets it on start).
    */
   void setQuery(String query);

   /**
    * Whether the address map overlay is shown over the address search.
    */
   void setMapActive(boolean active);
}
