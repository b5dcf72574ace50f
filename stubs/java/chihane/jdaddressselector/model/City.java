// Stand-in for the JD address selector's City.
package chihane.jdaddressselector.model;

public class City {
    public String id;
    public String name;
    public String province_id;
}
