/*
 * Posts a player's name and claim code as a URL-encoded form to the address in the themcsl.url
 * system property, which is read on every call, and shows the reply body to that player in green.
 */
package com.github.welrinia.themcsl;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class PHPPost {

    public void phpSend(String name, Player player, String code) throws Exception {
        var request = HttpRequest.newBuilder(URI.create(System.getProperty("themcsl.url", "https://claims.example/claim.php")))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("name=" + URLEncoder.encode(name, UTF_8) + "&code=" + URLEncoder.encode(code, UTF_8)))
                .build();
        // send blocks until the reply arrives; if the request fails, the exception propagates and
        // the player gets no message.
        player.sendMessage(ChatColor.GREEN + HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body());
    }
}
