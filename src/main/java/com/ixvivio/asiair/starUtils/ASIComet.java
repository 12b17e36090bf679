/*
 * Computes the apparent magnitude of a comet at Julian day jd with the formula m = g + 5·log10(Δ)
 * + 2.5·k_g·log10(r). Here r is the comet's distance from the Sun and Δ its distance from Earth,
 * both taken from novaforjava's elliptic or parabolic motion routines.
 */
package com.ixvivio.asiair.starUtils;

import net.sourceforge.novaforjava.EllipticMotion;
import net.sourceforge.novaforjava.ParabolicMotion;
import net.sourceforge.novaforjava.api.LnEllOrbit;
import net.sourceforge.novaforjava.api.LnParOrbit;

public class ASIComet {
    /**
     * Mutates the passed orbit by filling in its mean motion n when that is zero, so later calls
     * skip this step.
     */
    public static double ln_get_ell_comet_mag(
            double jd, LnEllOrbit orbit, double g, double k_g) {
        double n_anom, M, v, delta;

        /* compute n, if necessary */
        if (orbit.n == 0) orbit.n = EllipticMotion.ln_get_ell_mean_motion(orbit.a);

        /* calculate the orbital radius */
        M = EllipticMotion.ln_get_ell_mean_anomaly(orbit.n, jd - orbit.JD);
        // Solves Kepler's equation to turn the mean anomaly into the eccentric anomaly, which the
        // radius-vector call needs.
        n_anom = EllipticMotion.ln_solve_kepler(orbit.e, M);
        v = EllipticMotion.ln_get_ell_radius_vector(orbit.a, orbit.e, n_anom);

        /* compute distance vector magnitude */
        delta = EllipticMotion.ln_get_ell_body_earth_dist(jd, orbit);
        // Example: g=6, k_g=4, delta=1, v=10 gives 6 + 5·0 + 2.5·4·1 = 16.
        double mag = g + 5 * Math.log10(delta) + 2.5 * k_g * Math.log10(v);

        return mag;
    }


    public static double ln_get_par_comet_mag(
            double jd, LnParOrbit orbit, double g, double k_g) {

        double v, r, delta;

        // Time since perihelion passage in days, from which the parabolic radius vector is
        // computed.
        v = jd - orbit.JD;

        /* compute orbital radius and distance vector magnitude */
        r = ParabolicMotion.ln_get_par_radius_vector(orbit.q, v);
        delta = ParabolicMotion.ln_get_par_body_earth_dist(jd, orbit);

        return g + 5 * Math.log10(delta) + k_g * 2.5 * Math.log10(r);
    }
}
