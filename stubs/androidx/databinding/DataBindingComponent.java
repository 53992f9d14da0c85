/*
 * Stands in for the androidx data-binding runtime library (databinding-runtime), which no
 * registry serves for this build. Written from the callers in this project.
 */
package androidx.databinding;

/**
 * Holder of instance binding adapters. This app has none (its adapters are static), so the type
 * only travels through constructors and mapper signatures.
 */
public interface DataBindingComponent {
}
