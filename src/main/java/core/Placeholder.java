package core;

public class Placeholder {

}
