package project.race2;

public final class R {
}
