package app.dao;

import com.draritix.appsearch.nola.db.AppItem;

import java.util.List;

public interface AppItemDao {
    // Insert new AppItem into the database
    long insert(AppItem blogPost);

    // Delete AppItem from the database
    void delete(AppItem blogPost);

    // Update AppItem in the database
    void update(AppItem blogPost);

    // Insert when the item has no id yet, else update
    void save(AppItem item);

    AppItem findByPackageName(String packageName);

    // Get all AppItems from the database
    List<AppItem> getAll();

}
