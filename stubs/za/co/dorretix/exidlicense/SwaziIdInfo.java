/*
 * Stand-in for the Dorretix ExID licence SDK (za.co.dorretix.exidlicense), which the registry does not
 * serve.
 * A decoded Eswatini identity document.
 */
package za.co.dorretix.exidlicense;

public class SwaziIdInfo {
}
