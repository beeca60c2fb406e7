// Stand-in for the confirm listener of an outside confirmation-dialog library, kept under the
// obfuscated name that the app's code uses.
package unnamed;

public interface r {
    void onClick(n dialog);
}
