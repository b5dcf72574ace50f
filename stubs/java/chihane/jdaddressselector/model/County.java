// Stand-in for the JD address selector's County.
package chihane.jdaddressselector.model;

public class County {
    public String id;
    public String name;
    public String city_id;
}
