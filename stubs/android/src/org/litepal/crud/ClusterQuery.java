// Stand-in for org.litepal.crud.ClusterQuery of LitePal (not served by any registry): a query built in
// steps (columns, conditions, order) and run by find, as DataSupport.select and DataSupport.where begin it.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    String[] columns;
    String[] conditions;
    private String orderBy;

    ClusterQuery() {
    }

    public ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public ClusterQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, columns, conditions, orderBy);
    }
}
