package me.talnorix.bukkit.applications.util;

import me.talnorix.bukkit.applications.Main;

public class PermissionUtil{

    /**
     * This gets the permission required to fill out and send an application.
     */
    public static String getApply(){
        return Main.getInstance().getConfig().getString("application.permissions.apply");
    }

    /**
     * This gets the permission required to be notified of incoming applications.
     */
    public static String getNotify(){
        return Main.getInstance().getConfig().getString("application.permissions.notifications");
    }

    /**
     * This gets the permission required to view an application.
     */
    public static String getCheck(){
        return Main.getInstance().getConfig().getString("application.permissions.check");
    }

    /**
     * This gets the permission required to open applications.
     */
    public static String getOpen(){
        return Main.getInstance().getConfig().getString("application.permissions.open");
    }

    /**
     * This gets the permission required to close applications.
     */
    public static String getClose(){
        return Main.getInstance().getConfig().getString("application.permissions.close");
    }


    public static String getReload(){
        return Main.getInstance().getConfig().getString("application.permissions.reload");
    }

    /**
     * This gets the permission required to create an application sign.
     */
    public static String getSignCreate(){
        return Main.getInstance().getConfig().getString("application.permissions.create-sign");
    }

    /**
     * This gets the permission required to use an application sign.
     */
    public static String getSignUse(){
        return Main.getInstance().getConfig().getString("application.permissions.use-sign");
    }

}
