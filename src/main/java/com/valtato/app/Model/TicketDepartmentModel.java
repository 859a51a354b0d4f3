/*
 * Holds one ticket department's id and name, set once by the constructor.
 */
package com.valtato.app.Model;

public class TicketDepartmentModel {
    String id, name;

    public TicketDepartmentModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The id is the value to send onward, while the shown text comes from name through toString.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** An ArrayAdapter shows each item through this. */
    @Override
    public String toString() {
        return name;
    }
}
