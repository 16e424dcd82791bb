/*
 * Declares two callbacks, each taking no arguments and returning nothing.
 */
package melraria.pedometrepedometroschrittzahlerkrokomierz.pedometerlogger;

public interface StepListener {
    void onStep();
    void passValue();
}
