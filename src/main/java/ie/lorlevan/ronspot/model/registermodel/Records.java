/*
 * Empty model class, so Gson keeps no JSON fields bound to it.
 */
package ie.lorlevan.ronspot.model.registermodel;

public class Records{
}
