// Stand-in for the JD address selector's Street.
package chihane.jdaddressselector.model;

public class Street {
    public String id;
    public String name;
}
